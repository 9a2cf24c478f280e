package com.ellerix.main.model;

/** One style of a ChuZhanApiBean list, as MainViewModel.styleList holds them. */
public class ChuZhanStyleBean {
}
