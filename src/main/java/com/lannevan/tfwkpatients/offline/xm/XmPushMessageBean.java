package com.lannevan.tfwkpatients.offline.xm;

/**
 * The "ext" payload of an offline push, read with Gson: entity.content is the JSON of the custom
 * call message and entity.sender who sent it.
 */
public class XmPushMessageBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * The message inside the push.
     */
    public static class EntityBean {
        private String content;
        private String sender;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSender() {
            return sender;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }
    }
}
