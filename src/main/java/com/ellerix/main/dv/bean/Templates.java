/*
 * Wraps a public list of Template entries, and the list is null until assigned.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class Templates {
    public List<Template> list;
}
