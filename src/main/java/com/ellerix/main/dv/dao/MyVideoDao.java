/*
 * Declares list-all, insert, delete and update operations for MyVideoBean records.
 */
package com.ellerix.main.dv.dao;

import com.ellerix.main.dv.bean.MyVideoBean;

import java.util.List;

public interface MyVideoDao {

    List<MyVideoBean> getAll();

    void insert(MyVideoBean myVideoBean);

    void delete(MyVideoBean myVideoBean);

    void update(MyVideoBean myVideoBean);

}
