package app.util3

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


}
