package com.solnerio.shike.model.progress;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class ProgressFilterConfigBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SearchTagBean> search_tag;
        private SearchMoreBean search_more;

        public List<SearchTagBean> getSearch_tag() {
            return search_tag;
        }

        public SearchMoreBean getSearch_more() {
            return search_more;
        }

        public static class SearchMoreBean {
            private List<OrderStatusBean> order_status;
            private List<ApplyTimeBean> apply_time;
            private List<PrizeTimeBean> prize_time;

            public List<OrderStatusBean> getOrder_status() {
                return order_status;
            }

            public List<ApplyTimeBean> getApply_time() {
                return apply_time;
            }

            public List<PrizeTimeBean> getPrize_time() {
                return prize_time;
            }

            public static class ApplyTimeBean {
                private String search_key;
                private String title;
                private int multiple;
                private List<OptionBeanX> option;

                public String getSearch_key() {
                    return search_key;
                }

                public String getTitle() {
                    return title;
                }

                public int getMultiple() {
                    return multiple;
                }

                public List<OptionBeanX> getOption() {
                    return option;
                }

                public static class OptionBeanX {
                    private String title;
                    private String value;
                    private boolean selected;

                    public String getTitle() {
                        return title;
                    }

                    public String getValue() {
                        return value;
                    }

                    public boolean isSelected() {
                        return selected;
                    }

                    public void setSelected(boolean selected) {
                        this.selected = selected;
                    }
                }
            }

            public static class OrderStatusBean {
                private String search_key;
                private String title;
                private int multiple;
                private List<OptionBean> option;

                public String getSearch_key() {
                    return search_key;
                }

                public String getTitle() {
                    return title;
                }

                public int getMultiple() {
                    return multiple;
                }

                public List<OptionBean> getOption() {
                    return option;
                }

                public static class OptionBean {
                    private String title;
                    private String value;
                    private boolean selected;

                    public String getTitle() {
                        return title;
                    }

                    public String getValue() {
                        return value;
                    }

                    public boolean isSelected() {
                        return selected;
                    }

                    public void setSelected(boolean selected) {
                        this.selected = selected;
                    }
                }
            }

            public static class PrizeTimeBean {
                private String search_key;
                private String title;
                private int multiple;
                private List<OptionBeanXX> option;

                public String getSearch_key() {
                    return search_key;
                }

                public String getTitle() {
                    return title;
                }

                public int getMultiple() {
                    return multiple;
                }

                public List<OptionBeanXX> getOption() {
                    return option;
                }

                public static class OptionBeanXX {
                    private String title;
                    private String value;
                    private boolean selected;

                    public String getTitle() {
                        return title;
                    }

                    public String getValue() {
                        return value;
                    }

                    public boolean isSelected() {
                        return selected;
                    }

                    public void setSelected(boolean selected) {
                        this.selected = selected;
                    }
                }
            }
        }

        public static class SearchTagBean {
            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
