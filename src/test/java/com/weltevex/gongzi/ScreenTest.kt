/*
 * Runs MainActivity under Robolectric before each test; the helpers act on views by id and idle
 * the main looper after each action, so queued work such as the fragment swap has finished before
 * any check.
 */
package com.weltevex.gongzi

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** 启动 MainActivity，并像用户一样切换标签、输入、点击、读取屏幕上的文字 */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {
    lateinit var activity: MainActivity

    @Before
    fun launch() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Searches the activity, so only views on the current page are found; !! fails the test when
     * the id is not on screen.
     */
    fun view(id: Int): View = activity.findViewById<View>(id)!!

    fun text(id: Int): String = (view(id) as TextView).text.toString()

    fun shown(id: Int) = view(id).visibility == View.VISIBLE

    // 点击后推进时钟，避开 throttleClick 的间隔
    fun tap(id: Int) {
        view(id).performClick()
        idle()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    fun type(id: Int, value: String) {
        (view(id) as EditText).setText(value)
        idle()
    }
}
