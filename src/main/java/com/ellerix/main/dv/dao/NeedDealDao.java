/*
 * Declares Room operations on the need_deal_bean table: single-row insert, delete and update, plus
 * reads of all rows or of one row by generate_video_id.
 */
package com.ellerix.main.dv.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ellerix.main.dv.bean.NeedDealBean;

import java.util.List;

@Dao
public interface NeedDealDao {

  @Insert
  void insert(NeedDealBean needDealBean);

  @Delete
  void delete(NeedDealBean needDealBean);

  @Update
  void update(NeedDealBean needDealBean);

  @Query("select * from need_deal_bean")
  List<NeedDealBean> getAll();

  /**
   * The parameter named game_id is compared with the generate_video_id column. The result is one
   * bean.
   */
  @Query("select * from need_deal_bean where generate_video_id = :game_id")
  NeedDealBean getByGenerateId(String game_id);
}
