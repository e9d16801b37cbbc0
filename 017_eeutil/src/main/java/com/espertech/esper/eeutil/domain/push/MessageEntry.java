/*
 * Adds a level and message text to the time kept by AuditEntryBase, giving one message entry that
 * carries a time.
 */
package com.espertech.esper.eeutil.domain.push;

public class MessageEntry extends AuditEntryBase {

    private MessageEntryLevel level;
    private String message;

    public MessageEntry(long time, MessageEntryLevel level, String message) {
        super(time);
        this.level = level;
        this.message = message;
    }

    /**
     * Leaves time at 0 through the base no-argument constructor, and level and message null until
     * set; time has no setter.
     */
    public MessageEntry() {
    }

    public MessageEntryLevel getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public void setLevel(MessageEntryLevel level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
