/*
 * Wraps the ChuzhanControlnetUnit list given to its only constructor, with a getter and setter for
 * that list.
 */
package com.ellerix.main.model;

import java.util.List;

public class ChuzhanControlnet {

        public ChuzhanControlnet(List<ChuzhanControlnetUnit> units) {
            this.units=units;
        }

    private List<ChuzhanControlnetUnit> units;

    public List<ChuzhanControlnetUnit> getUnits() {
        return units;
    }

    public void setUnits(List<ChuzhanControlnetUnit> units) {
        this.units = units;
    }
}
