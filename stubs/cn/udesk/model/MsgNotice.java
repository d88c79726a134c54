// Stand-in for the cn.udesk customer-service SDK's MsgNotice model.
package cn.udesk.model;

/** A new-message notice; content is the message text. */
public class MsgNotice {
    private String content;

    public String getContent() {
        return content;
    }
}
