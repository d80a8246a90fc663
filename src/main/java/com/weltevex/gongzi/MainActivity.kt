/*
 * Hosts the four calculator pages in one container and swaps them when a bottom tab is clicked.
 * Each click builds a fresh page instance, so a page's inputs start over whenever its tab is
 * chosen again, including the tab already on screen.
 */
package com.weltevex.gongzi

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.weltevex.gongzi.bmi.BmiFragment
import com.weltevex.gongzi.car.CarFragment
import com.weltevex.gongzi.homepage.HomePageFragment
import com.weltevex.gongzi.house.ClassFragment

/**
 * 应用入口：底部四个标签切换工资、房贷、车贷和BMI计算页面
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        findViewById<View>(R.id.tab_salary).setOnClickListener { showPage(HomePageFragment()) }
        findViewById<View>(R.id.tab_house).setOnClickListener { showPage(ClassFragment()) }
        findViewById<View>(R.id.tab_car).setOnClickListener { showPage(CarFragment()) }
        findViewById<View>(R.id.tab_bmi).setOnClickListener { showPage(BmiFragment()) }

        // 默认显示工资页面（重建时由系统恢复当前页面）
        if (savedInstanceState == null) showPage(HomePageFragment())
    }

    // 用所选页面替换当前页面
    private fun showPage(page: Fragment) {
        // commit() is asynchronous: the swap happens on a later pass of the main looper, which is
        // why the tests idle the looper after each tap.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, page).commit()
    }
}
