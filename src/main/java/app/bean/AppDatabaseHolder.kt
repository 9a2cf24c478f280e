package app.bean

import androidx.room.Room
import androidx.room.RoomDatabase
import com.dravorix.utils.UtilApplication
import com.ellerix.main.dv.dao.CustomBGMaterialDao
import com.ellerix.main.dv.dao.CustomMaterialDao
import com.ellerix.main.dv.dao.LongVideoDao
import com.ellerix.main.dv.dao.MyOotdDao
import com.ellerix.main.dv.dao.MyVideoDao
import com.ellerix.main.dv.dao.NeedDealDao
import com.ellerix.main.dv.dao.TaskInfoDao
import com.ellerix.main.dv.db.CustomBGMaterialDatabase
import com.ellerix.main.dv.db.CustomMaterialDatabase
import com.ellerix.main.dv.db.LongVideoInfoDatabase
import com.ellerix.main.dv.db.MyOotdDatabase
import com.ellerix.main.dv.db.MyVideoDatabase
import com.ellerix.main.dv.db.NeedDealDatabase
import com.ellerix.main.dv.db.TaskInfoDatabase

/**
 * Opens the app's Room databases (com.ellerix.main.dv.db) on first use, one file each, and hands
 * out their DAOs. Callers reach the DAOs through several names (getDatabase(), database,
 * ootdDb, materialDatabase(), ...); each of them is this holder.
 */
object AppDatabaseHolder {

    private fun <T : RoomDatabase> open(klass: Class<T>, name: String): T =
        Room.databaseBuilder(UtilApplication.mInstance, klass, name).build()

    private val myVideoDb by lazy { open(MyVideoDatabase::class.java, "my_video.db") }
    private val taskInfoDb by lazy { open(TaskInfoDatabase::class.java, "task_info.db") }
    private val longVideoDb by lazy { open(LongVideoInfoDatabase::class.java, "long_video_info.db") }
    private val needDealDb by lazy { open(NeedDealDatabase::class.java, "need_deal.db") }
    private val ootdDatabase by lazy { open(MyOotdDatabase::class.java, "my_ootd.db") }
    private val customMaterialDb by lazy { open(CustomMaterialDatabase::class.java, "custom_material.db") }
    private val customBgMaterialDb by lazy { open(CustomBGMaterialDatabase::class.java, "custom_bg_material.db") }

    @get:JvmName("instanceValue")
    val instance: AppDatabaseHolder get() = this

    @JvmStatic
    fun getInstance(): AppDatabaseHolder = this

    fun getDatabase(): AppDatabaseHolder = this

    fun database(): AppDatabaseHolder = this

    @get:JvmName("databaseValue")
    val database: AppDatabaseHolder get() = this

    val ootdDb: AppDatabaseHolder get() = this

    val ootdDB: AppDatabaseHolder get() = this

    fun materialDatabase(): AppDatabaseHolder = this

    fun bgMaterialDatabase(): AppDatabaseHolder = this

    /** Videos the user added for face swap. */
    fun videoDao(): MyVideoDao = myVideoDb.getMyVideoDao()

    /** Generate tasks whose result is still to be reported. */
    fun taskInfoDao(): TaskInfoDao = taskInfoDb.getTaskInfoDao()

    fun longVideoDao(): LongVideoDao = longVideoDb.getLongVideoDao()

    /** Finished videos that still wait for their clip or merge. */
    fun needDealDao(): NeedDealDao = needDealDb.getNeedDealDao()

    fun needDeal(): NeedDealDao = needDealDao()

    /** The features (outfit, Veo 3, text-to-video templates) kept for the create screens. */
    fun featureDao(): MyOotdDao = ootdDatabase.getMyOotdDao()

    fun myOotdDao(): MyOotdDao = featureDao()

    fun MyOotdDao(): MyOotdDao = featureDao()

    fun customMaterialDao(): CustomMaterialDao = customMaterialDb.getCustomMaterialDao()

    @get:JvmName("customMaterialDaoValue")
    val customMaterialDao: CustomMaterialDao get() = customMaterialDao()

    fun customBGMaterialDao(): CustomBGMaterialDao = customBgMaterialDb.getCustomBGMaterialDao()

    fun customBgMaterialDao(): CustomBGMaterialDao = customBGMaterialDao()
}
