package com.weltevex.gongzi.net.model

/**
 * 布局变量 m 的类型，页面暂不读取其中的数据
 */
open class BaseViewModel
