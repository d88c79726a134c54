/*
 * Models the app-version response: it adds to BasicBean a data member whose app_version_info holds
 * the update URL, update flag, latest version, notes and two host strings, all as text.
 */
package com.solnerio.shike.model;

public class VisitonBean extends BasicBean {

    public Mdata data;

    /**
     * Both holder classes are non-static inner classes, so creating one with new needs an
     * enclosing VisitonBean instance. All six fields here stay null until set.
     */
    public class app_version_info {
        private String update_url;
        private String update_flag;
        private String latest_version;
        private String notes;
        private String host;
        private String h5_host;

        public String getUpdate_url() {
            return update_url;
        }

        public void setUpdate_url(String update_url) {
            this.update_url = update_url;
        }

        public String getUpdate_flag() {
            return update_flag;
        }

        public void setUpdate_flag(String update_flag) {
            this.update_flag = update_flag;
        }

        public String getLatest_version() {
            return latest_version;
        }

        public void setLatest_version(String latest_version) {
            this.latest_version = latest_version;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getH5_host() {
            return h5_host;
        }

        public void setH5_host(String h5_host) {
            this.h5_host = h5_host;
        }
    }

    public class Mdata {

        public app_version_info app_version_info;
    }
}
