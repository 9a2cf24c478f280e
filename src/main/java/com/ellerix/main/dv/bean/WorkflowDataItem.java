/*
 * Records which steps one workflow run executes and the parameters for each step, and moves them
 * through an Android Parcel. writeToParcel writes the step list, then the map size, then key and
 * value pairs; the Parcel constructor reads them back in that order into a new HashMap. A null
 * params map is written as size 0, so it comes back as an empty map. CREATOR ties the constructor
 * into Android's Parcelable mechanism.
 */
package com.ellerix.main.dv.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 记录当前工作流所使用参数( param ) 以及所执行的步骤（ step ）
 */

public class WorkflowDataItem implements Parcelable {

    private List<String> steps;            // 一次工作流执行需要执行的步骤
    private Map<String, StepParam> params; // 用 MAP 的形式存储每一个步骤的参数信息

    public List<String> getSteps() { return steps; }
    public Map<String, StepParam> getParams() { return params; }

    public void setSteps(List<String> steps) {
        this.steps = steps;
    }

    /**
     * Takes a HashMap, while the getter returns the wider Map type.
     */
    public void setParams(HashMap<String, StepParam> params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "WorkflowDataItem{" +
                "params=" + params +
                ", steps=" + steps +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeStringList also handles a null list, which createStringArrayList reads back as
        // null.
        parcel.writeStringList(steps);
        // With a null map only the count 0 is written, so the reading loop runs zero times.
        if(params != null) {
            parcel.writeInt(params.size());
            for (Map.Entry<String, StepParam>entry : params.entrySet()) {
                parcel.writeString(entry.getKey());
                // writeParcelable records the value's class along with its data, which is why the
                // reader passes StepParam's class loader.
                parcel.writeParcelable(entry.getValue(), i);
            }
        } else {
            parcel.writeInt(0);
        }

    }

    public WorkflowDataItem() {
    }

    /**
     * Must read in write order: step list first, then the int count, then that many key and
     * StepParam pairs.
     */
    public WorkflowDataItem(Parcel parcel) {
        this.steps = parcel.createStringArrayList();
        int paramsSize = parcel.readInt();
        // Always creates a fresh HashMap, so params is never null after parcel reading, even for a
        // count of 0.
        this.params = new HashMap<>();
        for (int i = 0; i < paramsSize; i++) {
            String key = parcel.readString();
            StepParam value = parcel.readParcelable(StepParam.class.getClassLoader());
            this.params.put(key, value);
        }
    }

    public static final Creator<WorkflowDataItem> CREATOR = new Creator<WorkflowDataItem>() {
        @Override
        public WorkflowDataItem createFromParcel(Parcel parcel) {
            return new WorkflowDataItem(parcel);
        }

        @Override
        public WorkflowDataItem[] newArray(int i) {
            return new WorkflowDataItem[i];
        }
    };
}
