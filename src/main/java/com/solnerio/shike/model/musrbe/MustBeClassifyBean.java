/*
 * Holds a reply whose data.convert_options gives two option lists, other_options and
 * apply_platforms, each entry holding a display name, a parameter name and a selected flag. The
 * options object and its entries implement Serializable, so it can be Java-serialized together
 * with its entries as long as its lists are serializable.
 */
package com.solnerio.shike.model.musrbe;

import com.solnerio.shike.model.BasicBean;

import java.io.Serializable;
import java.util.List;

public class MustBeClassifyBean extends BasicBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private Convert_optionsEntity convert_options;

        public Convert_optionsEntity getConvert_options() {
            return convert_options;
        }

        public static class Convert_optionsEntity implements Serializable {
            private List<EntityBean> other_options;
            private List<EntityBean> apply_platforms;

            public List<EntityBean> getOther_options() {
                return other_options;
            }

            public List<EntityBean> getApply_platforms() {
                return apply_platforms;
            }
        }

        public static class EntityBean implements Serializable {
            private String name;
            private String param_name;
            private boolean selected;

            public String getName() {
                return name;
            }

            public String getParam_name() {
                return param_name;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * The only setter here; the selection lives on the entry itself, so every holder of
             * the same entry object sees the change.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
