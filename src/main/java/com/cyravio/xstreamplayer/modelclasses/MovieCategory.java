/*
 * Holds four private category fields and declares no constructor, accessors or other methods.
 */
package com.cyravio.xstreamplayer.modelclasses;

/**
 * A row of the "category" table (see Database_Impl). No code reads or writes it yet.
 */
public class MovieCategory {
    private int id;
    private String categoryId;
    private String categoryName;
    private String parentId;
}
