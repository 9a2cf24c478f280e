/*
 * Declares blocking insert, update, delete and fetch-all operations on FeatureFunctionBean
 * records.
 */
package com.ellerix.main.dv.dao;

import com.ellerix.main.dv.bean.FeatureFunctionBean;

import java.util.List;

public interface MyOotdDao {

    void insert(FeatureFunctionBean bean);

    void update(FeatureFunctionBean bean);

    void delete(FeatureFunctionBean bean);

    List<FeatureFunctionBean> getAll();
}
