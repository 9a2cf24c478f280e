package app.util3

import android.widget.TextView
import app.bean.PageConfigBean

// 状态码及状态码区间
object CodeTable {
    val code0 = 0
    val code1 = 1
    val code2 = 2
    val code3 = 3
    val code4 = 4
    val code5 = 5
    val code6 = 6
    val code7 = 7
    val code8 = 8
    val code9 = 9
    val code10 = 10
    val code101 = 101
    /**
     * All ranges include both ends. code101 falls between range11_100 and range102_200, and
     * code200 also lies inside range102_200.
     */
    val range11_100 = 11..100
    val range102_200 = 102..200

    val code200 = 200
    val code201 = 201
    val code202 = 202

    val code301 = 301
    val code302 = 302

    val range401_500 = 401..500
    val range501_600 = 501..600
    val range601_700 = 601..700
    val range701_800 = 701..800
    val range8xx = 801..900
    val range901_1100 = 901..1100
    val range1101_1300 = 1101..1300
    val range1301_1400 = 1301..1400
    val range1401_1500 = 1401..1500
    val range1501_1600 = 1501..1600

    val range1601_1800 = 1601..1800
    val range1801_2000 = 1801..2000


    /**
     * No range here covers 2001..2100 or 2901..3000.
     */
    val range2101_2200 = 2101..2200
    val range2201_2300 = 2201..2300
    val range2301_2400 = 2301..2400
    val range2401_2500 = 2401..2500
    val range2501_2600 = 2501..2600
    val range2601_2700 = 2601..2700
    val range2701_2800 = 2701..2800
    val range2801_2900 = 2801..2900
    val range3001_3100 = 3001..3100


    /**
     * Mutable and shared across the whole process; null until something assigns it.
     */
    var pageConfigBean: PageConfigBean? = null

    val instance: CodeTable get() = this

    fun getCurrentPageConfig(): PageConfigBean? = pageConfigBean

    // ---- feature types: what the server's feature "type" opens (see TrialDialog.openFeature) ----

    /** A single type that the create screens send for a whole range of server types. */
    class TypeBean(val id: Int, val range: IntRange) {
        val first: Int get() = range.first
        val last: Int get() = range.last
    }

    fun getCreateType() = code1
    fun getCreateToVideoType() = code2
    fun getHugType() = code3
    fun getKissType() = code4
    fun getFightType() = code5
    fun getUniverseType() = code6
    fun getHugVideoTypeB() = getHugType()
    fun getHugVideoTypeC() = getKissType()
    fun getFightVideoType() = getFightType()
    fun getUniverseTypeA() = getUniverseType()
    fun getUniverseTypeB() = code7
    fun getUniverseTypeC() = code8
    fun getFaceSwapType() = code9
    fun getHalloweenType() = code10
    fun getUploadVideoType() = code101
    fun getLipSyncUploadType() = code201
    fun getLipSyncTemplateType() = code202
    fun getVideoToVideoType() = code301
    fun getExtendVideoType() = code302

    /** Kling on the hug screen. */
    fun getKlingType() = getHugType()

    /** The scene the two-photo screen generates. */
    fun hugSceneType() = getHugType()
    fun kissSceneType() = getKissType()
    fun fightSceneType() = getFightType()

    /** The generate type of a kiss and of a fight. */
    fun getRangeB() = getKissType()
    fun getRangeC() = getFightType()

    /** The video screen's generate type: video to video (screen type 0), else extend. */
    fun getRangeLow() = getVideoToVideoType()
    fun getRangeHigh() = getExtendVideoType()

    /** French kiss: every type of the range opens the hug screen as type 11. */
    fun getFrenchKissBean() = TypeBean(range11_100.first, range11_100)
    fun getHugVideoRange() = range11_100

    /** Kiss extend: every type of the range opens the hug screen as type 200. */
    fun getKissExtendBean() = TypeBean(code200, range102_200)
    fun getHugVideoRangeB() = range102_200
    fun getHugVideoTypeD() = code200

    fun getLongVideoRange() = range401_500

    /** Veo 3 outfit videos. */
    val range600 = range501_600
    fun getOotdWithNameRange() = range600
    fun getVeoRange() = range600
    @JvmName("veoRange")
    fun getRange8xx() = range600

    fun getTensVideoRange() = range601_700
    fun getDanceRange() = range701_800

    /** The custom outfit screen: outfit (range8xx), dance (range9xx), interactive (rangeX). */
    val range9xx = range901_1100
    val rangeX = range1101_1300
    fun getCustomOotdRange() = range8xx
    fun getExtraRangeA() = range9xx
    fun getExtraRangeB() = rangeX
    @JvmName("range9xxRange")
    fun getRange9xx() = range9xx
    fun range1() = range8xx
    fun range2() = range9xx
    fun range3() = rangeX

    /** Outfit videos on the DV models. */
    fun getOotdRange() = range1301_1400
    fun getRange() = getOotdRange()

    fun getPhotoIntoVideoRange() = range1401_1500
    fun getUniverseRangeA() = range1501_1600
    fun getUniverseRangeB() = range1601_1800

    /** Two-photo videos on the DV2 model: the hug screen gets the feature's own type. */
    fun getHugVideoRangeC() = range1801_2000
    fun dv2TypeRange() = getHugVideoRangeC()

    fun getPhoto2PhotoTemplateRange() = range2101_2200
    fun getPhoto2PhotoPromptRange() = range2201_2300
    fun getText2VideoRange() = range2301_2400
    val text2VideoTypeRange = getText2VideoRange()
    fun getUniverseRangeC() = range2401_2500
    fun getUniverseRangeD() = range2501_2600
    fun getImmersiveShortsRange() = range2601_2700
    fun duomiPixverseTypes() = range2701_2800
    fun seedanceTypes() = range2801_2900
    /** The Pixverse effects (the left-out effect screen's venom, colourful venom and squish), the first codes of that range. */
    fun venom() = range2701_2800.first
    fun colorfulVenom() = range2701_2800.first + 1
    fun squishIt() = range2701_2800.first + 2

    /** The type generateByVideoAndPhoto sends unless told: the 8xx range's first. */
    object Range8xx {
        val defaultRange = range8xx
    }

    /** Feature ids whose photo edit takes one photo, and those that take no prompt (none by default). */
    fun getCodes(): List<Int> = emptyList()
    fun getCodes1(): List<Int> = emptyList()

    /** Shows the balance left after a charge. */
    fun setCoinText(view: TextView, coin: Int, remaining: Int) {
        view.text = remaining.toString()
    }



}
