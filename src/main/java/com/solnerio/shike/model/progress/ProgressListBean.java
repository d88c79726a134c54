package com.solnerio.shike.model.progress;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class ProgressListBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_the_end;
        private List<ListBean> list;

        public int getIs_the_end() {
            return is_the_end;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String redirect_url;
            private String plat_img;
            private String shop_name;
            private String goods_name;
            private String goods_img;
            private String price;
            private String buy_num;
            private int is_show_money;
            private String order_money;
            private String order_sn;
            private String trade_sn;
            private OrderDescriptionOperationBean order_description_operation;

            public String getRedirect_url() {
                return redirect_url;
            }

            public String getPlat_img() {
                return plat_img;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getPrice() {
                return price;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public int getIs_show_money() {
                return is_show_money;
            }

            public String getOrder_money() {
                return order_money;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getTrade_sn() {
                return trade_sn;
            }

            public OrderDescriptionOperationBean getOrder_description_operation() {
                return order_description_operation;
            }

            public static class OrderDescriptionOperationBean {
                private OrderDescriptionBean order_description;
                private List<OrderBtnBean> order_btn;

                public OrderDescriptionBean getOrder_description() {
                    return order_description;
                }

                public List<OrderBtnBean> getOrder_btn() {
                    return order_btn;
                }

                public static class OrderDescriptionBean {
                    private String order_status;
                    private String order_status_txt;
                    private int surplus_time;

                    public String getOrder_status() {
                        return order_status;
                    }

                    public String getOrder_status_txt() {
                        return order_status_txt;
                    }

                    public int getSurplus_time() {
                        return surplus_time;
                    }
                }

                public static class OrderBtnBean {
                    private String name;
                    private String url;
                    private String txt;
                    private String font_color;
                    private String color;
                    private String border_color;

                    public String getName() {
                        return name;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public String getTxt() {
                        return txt;
                    }

                    public String getFont_color() {
                        return font_color;
                    }

                    public String getColor() {
                        return color;
                    }

                    public String getBorder_color() {
                        return border_color;
                    }
                }
            }
        }
    }
}
