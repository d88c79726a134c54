/*
 * Keeps one shared, lazily created CommonDataBean that callers reach through getCommonData and can
 * swap out with setCommonData, so every reader of the static accessor sees the same code, type,
 * message and data. The data part is a DataBean grouping a picture, several time strings, share
 * identifiers, two int values, category and keyword lists, and a tree of screen options whose
 * entries carry a mutable selected flag. Every nested type is a plain holder: setters store the
 * reference they are given, and getters return that same object, so lists passed in or out are
 * shared with the caller.
 */
package com.solnerio.shike.model;

import com.solnerio.shike.model.homepage.HomeCateDataBean;

import java.util.ArrayList;
import java.util.List;

public class CommonDataBean {
    private String code;
    private String type;
    private String message;
    /**
     * Shared instance behind getCommonData; it stays null until the first get or a set call.
     */
    private static CommonDataBean commonData;

    /**
     * Double-checked lazy creation: the outer null test skips the lock once the instance exists,
     * and the inner test under the class lock stops two threads that both saw null from each
     * creating one. The result is an empty bean whose data is a fresh DataBean.
     */
    public static CommonDataBean getCommonData() {
        if (commonData == null) {
            synchronized (CommonDataBean.class) {
                if (commonData == null) {
                    commonData = new CommonDataBean();
                }
            }
        }
        return commonData;
    }

    /**
     * Replaces the shared instance outright without taking the class lock. Later getCommonData
     * calls return this object, and passing null makes the next get create a new empty bean.
     */
    public static void setCommonData(CommonDataBean commonData) {
        CommonDataBean.commonData = commonData;
    }

    /**
     * Starts as an empty DataBean, so getData on a new bean is non-null; only setData(null) makes
     * it null.
     */
    private DataBean data = new DataBean();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer CommonDataBean. Field
     * declarations are spread among the accessors, so the full field set is only seen by reading
     * the whole class.
     */
    public static class DataBean {

        /**
         * Starts empty rather than null, so callers can iterate it before any setter runs;
         * setHotCateList(null) removes that guarantee.
         */
        private List<CateListBean> hotCateList = new ArrayList<>();

        private PictureBean app_picture;
        /**
         * This and the pick_up start and end values below are raw strings; nothing in this class
         * converts or compares them.
         */
        private String pick_up_surplus_time;

        public String getPick_up_surplus_time() {
            return pick_up_surplus_time;
        }

        public void setPick_up_surplus_time(String pick_up_surplus_time) {
            this.pick_up_surplus_time = pick_up_surplus_time;
        }

        public String getWx_img() {
            return wx_img;
        }

        public void setWx_img(String wx_img) {
            this.wx_img = wx_img;
        }

        public String getWx_name() {
            return wx_name;
        }

        public void setWx_name(String wx_name) {
            this.wx_name = wx_name;
        }

        private String wx_img;
        private String wx_name;

        public String getShareQQ_AppID_IOS() {
            return ShareQQ_AppID_IOS;
        }

        public void setShareQQ_AppID_IOS(String shareQQ_AppID_IOS) {
            ShareQQ_AppID_IOS = shareQQ_AppID_IOS;
        }

        public String getShareQQ_Secret_IOS() {
            return ShareQQ_Secret_IOS;
        }

        public void setShareQQ_Secret_IOS(String shareQQ_Secret_IOS) {
            ShareQQ_Secret_IOS = shareQQ_Secret_IOS;
        }

        public String getShareQQ_AppID_ANDROID() {
            return ShareQQ_AppID_ANDROID;
        }

        public void setShareQQ_AppID_ANDROID(String shareQQ_AppID_ANDROID) {
            ShareQQ_AppID_ANDROID = shareQQ_AppID_ANDROID;
        }

        public String getShareQQ_Secret_ANDROID() {
            return ShareQQ_Secret_ANDROID;
        }

        public void setShareQQ_Secret_ANDROID(String shareQQ_Secret_ANDROID) {
            ShareQQ_Secret_ANDROID = shareQQ_Secret_ANDROID;
        }

        public String getShareWX_AppID() {
            return ShareWX_AppID;
        }

        public void setShareWX_AppID(String shareWX_AppID) {
            ShareWX_AppID = shareWX_AppID;
        }

        public String getShareWX_Secret() {
            return ShareWX_Secret;
        }

        public void setShareWX_Secret(String shareWX_Secret) {
            ShareWX_Secret = shareWX_Secret;
        }

        public String getShareSina_AppID() {
            return ShareSina_AppID;
        }

        public void setShareSina_AppID(String shareSina_AppID) {
            ShareSina_AppID = shareSina_AppID;
        }

        public String getShareSina_Secret() {
            return ShareSina_Secret;
        }

        public void setShareSina_Secret(String shareSina_Secret) {
            ShareSina_Secret = shareSina_Secret;
        }

        /**
         * These share identifiers and secrets are ordinary string fields, returned as-is by the
         * getters above with no transformation.
         */
        private String ShareQQ_AppID_IOS;
        private String ShareQQ_Secret_IOS;
        private String ShareQQ_AppID_ANDROID;
        private String ShareQQ_Secret_ANDROID;
        private String ShareWX_AppID;
        private String ShareWX_Secret;
        private String ShareSina_AppID;
        private String ShareSina_Secret;


        public PictureBean getApp_picture() {
            return app_picture;
        }

        public void setApp_picture(PictureBean app_picture) {
            this.app_picture = app_picture;
        }

        /**
         * Held as an int rather than a string; it reads 0 until set, as does wechat_login below.
         */
        private int invite_url;

        public int getInvite_url() {
            return invite_url;
        }

        public void setInvite_url(int invite_url) {
            this.invite_url = invite_url;
        }

        private int wechat_login;

        public int getWechat_login() {
            return wechat_login;
        }

        public void setWechat_login(int wechat_login) {
            this.wechat_login = wechat_login;
        }

        private String kefu_url;

        private String pick_up_end_time;
        private String pick_up_start_time;

        private ScreenOptionsBean screen_options;
        /**
         * Unlike hotCateList and searchKwdList, this list has no initializer and is null until
         * setHeaderCateList runs.
         */
        private List<HomeCateDataBean> HeaderCateList;


        public List<HomeCateDataBean> getHeaderCateList() {
            return HeaderCateList;
        }

        public void setHeaderCateList(List<HomeCateDataBean> headerCateList) {
            HeaderCateList = headerCateList;
        }

        public String getKefu_url() {
            return kefu_url;
        }

        public void setKefu_url(String kefu_url) {
            this.kefu_url = kefu_url;
        }

        public String getPick_up_end_time() {
            return pick_up_end_time;
        }

        public void setPick_up_end_time(String pick_up_end_time) {
            this.pick_up_end_time = pick_up_end_time;
        }

        public String getPick_up_start_time() {
            return pick_up_start_time;
        }

        public void setPick_up_start_time(String pick_up_start_time) {
            this.pick_up_start_time = pick_up_start_time;
        }

        public ScreenOptionsBean getScreen_options() {
            return screen_options;
        }

        public void setScreen_options(ScreenOptionsBean screen_options) {
            this.screen_options = screen_options;
        }

        public List<CateListBean> getHotCateList() {
            return hotCateList;
        }

        public void setHotCateList(List<CateListBean> hotCateList) {
            this.hotCateList = hotCateList;
        }

        public List<SearchKwdListBean> getSearchKwdList() {
            return searchKwdList;
        }

        public void setSearchKwdList(List<SearchKwdListBean> searchKwdList) {
            this.searchKwdList = searchKwdList;
        }

        /**
         * Initialized to an empty list like hotCateList, so getSearchKwdList returns null only
         * after a caller sets null.
         */
        private List<SearchKwdListBean> searchKwdList = new ArrayList<>();

        /**
         * Each element wraps one keyword string of searchKwdList.
         */
        public static class SearchKwdListBean {
            private String search_kwd;

            public String getSearch_kwd() {
                return search_kwd;
            }

            public void setSearch_kwd(String search_kwd) {
                this.search_kwd = search_kwd;
            }
        }

        /**
         * All four picture values, including pic_order and pic_status, are strings; nothing here
         * parses them, so comparing pic_order values through the getter compares text, where "10"
         * sorts before "9".
         */
        public static class PictureBean {

            private String pic_src;
            private String pic_link;
            private String pic_order;
            private String pic_status;

            public String getPic_src() {
                return pic_src;
            }

            public void setPic_src(String pic_src) {
                this.pic_src = pic_src;
            }

            public String getPic_link() {
                return pic_link;
            }

            public void setPic_link(String pic_link) {
                this.pic_link = pic_link;
            }

            public String getPic_order() {
                return pic_order;
            }

            public void setPic_order(String pic_order) {
                this.pic_order = pic_order;
            }

            public String getPic_status() {
                return pic_status;
            }

            public void setPic_status(String pic_status) {
                this.pic_status = pic_status;
            }
        }

        /**
         * Groups option lists by kind. plat_list and apply_platforms share an element type but are
         * separate fields, so setting one leaves the other unchanged; all four lists are null
         * until set.
         */
        public static class ScreenOptionsBean {
            private List<ApplyTypesBean> apply_types;
            private List<OtherOptionsBean> other_options;
            private List<ApplyPlatformsBean> apply_platforms;

            public List<ApplyPlatformsBean> getPlat_list() {
                return plat_list;
            }

            public void setPlat_list(List<ApplyPlatformsBean> plat_list) {
                this.plat_list = plat_list;
            }

            private List<ApplyPlatformsBean> plat_list;

            public List<ApplyTypesBean> getApply_types() {
                return apply_types;
            }

            public void setApply_types(List<ApplyTypesBean> apply_types) {
                this.apply_types = apply_types;
            }

            public List<OtherOptionsBean> getOther_options() {
                return other_options;
            }

            public void setOther_options(List<OtherOptionsBean> other_options) {
                this.other_options = other_options;
            }

            public List<ApplyPlatformsBean> getApply_platforms() {
                return apply_platforms;
            }

            public void setApply_platforms(List<ApplyPlatformsBean> apply_platforms) {
                this.apply_platforms = apply_platforms;
            }

            public static class ApplyTypesBean {

                private String param_name;
                /**
                 * Defaults to false and is changed in place. Because the getters return the stored
                 * list itself, flipping selected on an element changes the state every holder of
                 * that list sees.
                 */
                private boolean selected;

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                private String name;

                public String getParam_name() {
                    return param_name;
                }

                public void setParam_name(String param_name) {
                    this.param_name = param_name;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Same shape as ApplyTypesBean, with param_name, name and selected, but a distinct
             * type, so a list of one cannot be assigned to a field of the other.
             */
            public static class OtherOptionsBean {

                private String param_name;
                private boolean selected;

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                private String name;

                public String getParam_name() {
                    return param_name;
                }

                public void setParam_name(String param_name) {
                    this.param_name = param_name;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Element type of both apply_platforms and plat_list; one instance placed in both
             * lists shares a single selected flag between them.
             */
            public static class ApplyPlatformsBean {

                private String param_name;
                private String name;
                private boolean selected;

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public String getParam_name() {
                    return param_name;
                }

                public void setParam_name(String param_name) {
                    this.param_name = param_name;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * Element type of hotCateList. id is kept as a string, so equality or ordering by id is
         * textual rather than numeric.
         */
        public static class CateListBean {

            private String id;
            private String name;
            private String img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
