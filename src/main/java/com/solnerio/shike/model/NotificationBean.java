/*
 * Holds one notification message: a display type, a message id, an int random_min and a BodyEntity
 * carrying the text fields and the link and play settings. Setters come before getters, and every
 * value except random_min is stored as a String without any validation.
 */
package com.solnerio.shike.model;

public class NotificationBean {

    private String display_type;
    private String msg_id;
    /**
     * Null until setBody is called, so getBody().getTitle() on a fresh bean throws
     * NullPointerException.
     */
    private BodyEntity body;
    /**
     * An int that reads as 0 when setRandom_min was never called.
     */
    private int random_min;

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public void setRandom_min(int random_min) {
        this.random_min = random_min;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public BodyEntity getBody() {
        return body;
    }

    public int getRandom_min() {
        return random_min;
    }

    /**
     * An inner (non-static) class, so each instance is tied to an enclosing NotificationBean and
     * is created from outside as bean.new BodyEntity(), not as new NotificationBean.BodyEntity().
     */
    public class BodyEntity {

        private String after_open;
        private String link_type;
        private String play_lights;
        private String ticker;
        /**
         * play_lights, play_vibrate and play_sound are Strings, so turning them into booleans is
         * up to the caller; Boolean.parseBoolean gives true only for "true" in any letter case and
         * false for null or any other text.
         */
        private String play_vibrate;
        private String text;
        private String title;
        private String play_sound;
        private String link_value;

        public void setAfter_open(String after_open) {
            this.after_open = after_open;
        }

        public void setLink_type(String link_type) {
            this.link_type = link_type;
        }

        public void setPlay_lights(String play_lights) {
            this.play_lights = play_lights;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public void setPlay_vibrate(String play_vibrate) {
            this.play_vibrate = play_vibrate;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPlay_sound(String play_sound) {
            this.play_sound = play_sound;
        }

        public void setLink_value(String link_value) {
            this.link_value = link_value;
        }

        public String getAfter_open() {
            return after_open;
        }

        public String getLink_type() {
            return link_type;
        }

        public String getPlay_lights() {
            return play_lights;
        }

        public String getTicker() {
            return ticker;
        }

        public String getPlay_vibrate() {
            return play_vibrate;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String getPlay_sound() {
            return play_sound;
        }

        public String getLink_value() {
            return link_value;
        }
    }
}
