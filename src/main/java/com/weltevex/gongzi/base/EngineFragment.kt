/*
 * Base for every page: Fragment inflates layoutId, and onViewCreated binds that view, then calls
 * initView before initData.
 */
package com.weltevex.gongzi.base

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * 所有页面的基类：由布局id创建视图，绑定后依次调用 initView 和 initData
 */
abstract class EngineFragment<B : ViewDataBinding>(layoutId: Int) : Fragment(layoutId) {

    // 当前页面的数据绑定
    lateinit var binding: B

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind yields null if the root tag names no known layout, so !! throws; reading binding
        // before this line throws too.
        binding = DataBindingUtil.bind(view)!!
        initView()
        initData()
    }

    // 初始化控件和监听
    abstract fun initView()

    // 初始化数据
    abstract fun initData()
}
