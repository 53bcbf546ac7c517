/*
 * Wraps a list of transferItems and renders it as JSON under the key ListItems; a null list is
 * left out, giving {}, while an empty one gives {"ListItems":[]}.
 */
package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class transferRequest  implements Serializable{

    private List<transferItems> ListItems;

    public List<transferItems> getListItems() {
        return ListItems;
    }

    public void setListItems(List<transferItems> listItems) {
        ListItems = listItems;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
