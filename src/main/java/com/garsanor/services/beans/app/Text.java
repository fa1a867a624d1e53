package com.garsanor.services.beans.app;

import java.io.Serializable;

/**
 * A text of the app by key, as GET wsmRestApi/v1/app/text/{id} returns it.
 */
public class Text implements Serializable {

    private String content;

    public Text() {
    }

    public String getContent() {
        return content;
    }
}
