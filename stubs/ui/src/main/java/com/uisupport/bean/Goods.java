// Stand-in for Goods of the maker's support kit com.uisupport: only the members the app calls.
package com.uisupport.bean;

/** One goods entry; ids start at 1. */
public class Goods {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
