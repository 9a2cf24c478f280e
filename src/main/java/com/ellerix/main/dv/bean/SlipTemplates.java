/*
 * Wraps a list of LipSyncTemplate entries, and the list is null until assigned.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class SlipTemplates {
    public List<LipSyncTemplate> list;

    @Override
    public String toString() {
        return "SlipTemplate{" +
                "list=" + list +
                '}';
    }
}
