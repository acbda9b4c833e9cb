/*
 * Shows a drawing screen over the keyguard by hosting a DrawingFragment in the layout's frame,
 * with the screen turned on and the system bars hidden. On creation it listens to the proximity
 * sensor if the device has one and takes a proximity screen-off wake lock when that level is
 * supported. The back key, the volume-down key and onDestroy each undo both before or while the
 * activity finishes. The running instance is published through currentInstance, and a stored
 * locationId and a FromLockScreen flag are written to AppPreferences for other code to read.
 */
package com.aldenex.photo.editor.star.friends.lockscreendrawing.lockservices

import preferences.AppPreferences
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import app.drawing.DrawingFragment
import androidx.fragment.app.commit
import com.aldenex.photo.editor.star.friends.lockscreendrawing.R
import androidx.appcompat.app.AppCompatActivity

class LockedScreenActivity : AppCompatActivity(), SensorEventListener {

    lateinit var sharedPreferenceObj: AppPreferences

    var proximitySensor: Sensor? = null
    lateinit var sensorManager: SensorManager
    lateinit var powerManager: PowerManager
    lateinit var wakeLock: PowerManager.WakeLock

    companion object {
        @JvmField
        var currentInstance : LockedScreenActivity? = null
    }

    val logTag = "LockedScreenActivity"


    /**
     * Called from onBackPressed; the isHeld check is needed because the lock is only acquired when
     * the level is supported, and releasing a lock that is not held throws.
     */
    fun finishLayout() {
        Log.i(logTag,"LockedScreenActivity = finishLayout ")
        if (proximitySensor!= null)
        sensorManager.unregisterListener(this)
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.locker_activity_layout)
        Log.i(logTag,"LockedScreenActivity = onCreate ")


        sharedPreferenceObj =  AppPreferences(this)


        currentInstance = this

        powerManager = getSystemService(POWER_SERVICE) as PowerManager
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)

        if (proximitySensor != null) {
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        // The wake lock is created before the support check, so the lateinit field is always set
        // when finishLayout, onKeyDown and onDestroy read isHeld.
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK , "tag:aabbcc")

        if (powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            wakeLock.acquire()
        }



        // turn screen on:
        this.window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val decorView = window.decorView
        val uiOptions =  View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.systemUiVisibility = uiOptions

        // The stored locationId, or an empty string if none was saved, is copied into the static
        // AppPreferences.locationId; FromLockScreen is set to true on every creation and is not
        // cleared in this class.
        AppPreferences.locationId = sharedPreferenceObj.sharedPreferences.getString("locationId","").toString()
        sharedPreferenceObj.editor.putBoolean("FromLockScreen", true).apply()

        val drawingFragment = DrawingFragment()
        // A recreated activity already holds its restored editor.
        if (savedInstanceState == null) supportFragmentManager.commit {
            replace(R.id.lockScreenFrame, drawingFragment)
            // The back stack entry is never popped by the back key, because onBackPressed is
            // overridden to finish the whole activity.
            addToBackStack(null)
        }
        // This assignment replaces the flags set a few lines above, adding stable layout and
        // immersive-sticky mode so the bars hide again after the user swipes them in.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Volume-down runs the same cleanup as finishLayout and consumes the event; every other key
     * goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // For Volume Down pressed!
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN -> {

                if (proximitySensor!= null)
                sensorManager.unregisterListener(this)
                if (wakeLock.isHeld) {
                    wakeLock.release()
                }
                this.finish()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }



    /**
     * Readings are only logged after rounding; switching the screen off near the sensor is done by
     * the proximity wake lock, not by this listener.
     */
    override fun onSensorChanged(event: SensorEvent) {
        Log.i("iamind", " Math.round(event.values[0] = "+ Math.round(event.values[0]))
    }
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onBackPressed() {

        finishLayout()
    }

    /**
     * Cleanup is repeated here because the activity can be destroyed without going through
     * finishLayout; the isHeld guard makes a second release after finishLayout a no-op.
     */
    override fun onDestroy() {
        Log.i(logTag,"LockedScreenActivity = onDestroy ")

        if (proximitySensor!= null)
        sensorManager.unregisterListener(this)

        if (wakeLock.isHeld) {
            wakeLock.release()
        }
        if (currentInstance === this) currentInstance = null
        super.onDestroy()
    }
}
