/*
 * Holds one guide entry as read from JSON, with no parsing of its fields.
 */
package com.cz.APlusPlayerTV.Model;

/**
 * One EPG listing; title is Base64, start and end are "yyyy-MM-dd HH:mm:ss".
 */
public class MDEpg {

    public String title;
    public String start;
    public String end;
}
