/*
 * Runs as a foreground service that keeps a screen-state receiver registered while the service is
 * alive. onCreate registers a LockReceiver for screen on, screen off and a custom screen-off
 * action. onStartCommand posts an ongoing low-importance notification, enters the foreground and
 * creates the AppPreferences object. The handleLockScreenOn extension either schedules a
 * DelayedLockTask or calls showOverlay, which reads sharedPreferenceObj, so it needs a start
 * command to have run first. onDestroy unregisters the receiver and detaches the Firebase
 * listeners held in pendingRequests.
 */
package com.aldenex.photo.editor.star.friends.lockscreendrawing.lockservices

import preferences.AppPreferences
import android.app.NotificationChannel
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.aldenex.photo.editor.star.friends.lockscreendrawing.R
import common.DelayedLockTask
import common.LockReceiver
import common.OverlayStarter
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.util.ArrayList

class NextAppOverlayService : Service() {

    var screenOnPending: Boolean = true
     var notificationBuilder: NotificationCompat.Builder? = null
     var notificationManager: NotificationManager? = null
    /**
     * Firebase listeners to detach in onDestroy; the list is emptied there afterwards.
     */
    val pendingRequests = ArrayList<ValueEventListener>()
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    lateinit var sharedPreferenceObj: AppPreferences
    /**
     * The receiver is built during field initialisation and gets this service as its second
     * argument.
     */
    val screenReceiver = LockReceiver(2, this)

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction("com.drawing.ACTION_CUSTOM_SCREEN_OFF")
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        // On Android O and later the receiver is not exported, so the custom screen-off action is
        // only accepted from this app, while system screen broadcasts still arrive.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(this, screenReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(screenReceiver, filter)
        }
    }

    override fun onDestroy() {
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered;
        // that case is logged instead of crashing teardown.
        try {
            unregisterReceiver(screenReceiver)
        } catch (e: IllegalArgumentException) {
            Log.w("NextAppOverlayService", "Receiver not registered: ${e.message}")
        }
        val manager = FirebaseDatabase.getInstance()
        // Each pending listener is removed through the root reference. The list is then emptied.
        pendingRequests.forEach {
            manager.getReference().removeEventListener(it)
        }
        pendingRequests.clear()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Both branches use the same channel id and differ only in their texts; from Android S a
        // PendingIntent must declare mutability, hence FLAG_IMMUTABLE there.
        notificationBuilder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationCompat.Builder(
                this,
                "CHANNEL_ID"
            ).apply {
                setOngoing(true)
                setSmallIcon(R.drawable.icon)
                setContentTitle("Drawing LockScreen")
                setContentText("Draw Together On Lock Screen")
                setAutoCancel(false)
                setContentIntent(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getActivity(
                    this@NextAppOverlayService, 0, Intent(), PendingIntent.FLAG_IMMUTABLE
                )
                else PendingIntent.getActivity(this@NextAppOverlayService, 0, Intent(), 0))
                setOnlyAlertOnce(true)
            }
            else NotificationCompat.Builder(
                this, "CHANNEL_ID"
            ).apply {
                setOngoing(true)
                setSmallIcon(R.drawable.icon)
                setContentTitle("Always On Display")
                setContentText("Service is running")
                setAutoCancel(false)
                setContentIntent(PendingIntent.getActivity(this@NextAppOverlayService, 0, Intent(), 0))
                setOnlyAlertOnce(true)
            }
        // The channel must exist before startForeground on O and later; calling again with the
        // same id on later start commands does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = NotificationChannel("CHANNEL_ID", "Drawing LockScreen", NotificationManager.IMPORTANCE_LOW)
            notificationManager?.createNotificationChannel(notificationChannel)
        }
        val notification = notificationBuilder?.build()
        startForeground(2, notification)
        sharedPreferenceObj = AppPreferences(this)
        // START_STICKY asks the system to recreate the service after it is killed, in which case
        // onStartCommand runs again with a null intent.
        return START_STICKY
    }


    /**
     * Passing a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
     * registering anything; for example level 45 and scale 100 give 45 / 100f * 100 = 45.0, and a
     * missing extra gives 50.0.
     */
    fun getBatteryLevel(): Float {
        val batteryStatus: Intent? =
            IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { filter ->
                this.registerReceiver(null, filter)
            }
        val level: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        return if (level != -1 && scale != -1) level / scale.toFloat() * 100 else 50.0f
    }


    fun showOverlay(context: Context) {
        Log.i("NextAppOverlayService", "[handleLockScreenOn] sharedPreferenceObj.getBooleanSwitchService() = "+
                sharedPreferenceObj.sharedPreferences.getBoolean("serviceOn", false))

        // The overlay is started only while the serviceOn preference is true, and OverlayStarter
        // runs on the main thread 500 ms after this call.
        if(sharedPreferenceObj.sharedPreferences.getBoolean("serviceOn", false)){
            Handler(Looper.getMainLooper()).postDelayed(
                OverlayStarter(context, 3),
                500
            )
        }
    }


    companion object {

        const val DEFAULT_FLAGS = 0

        /**
         * Handles screen ON events with additional checks and delayed lock behavior
         */
        fun NextAppOverlayService.handleLockScreenOn(context: Context) {
            // The handler is on the main looper, so the delayed lock task runs on the UI thread.
            val handler = Handler(Looper.getMainLooper())
            screenOnPending = true

            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // isDeviceSecure is true when a PIN, pattern or password is set; without one the
            // overlay is shown at once.
            if (keyguardManager.isDeviceSecure) {
                Log.i("NextAppOverlayService", "[handleLockScreenOn] LockReceiverDetection = ${getBatteryLevel()}")

                val keyguard = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                val lockScreenActive = keyguard.isKeyguardLocked

                // Settings.Secure.getLong returns the 500 default when the key is absent, and any
                // read error also falls back to 500.
                val timeoutMs: Long = try {
                    Settings.Secure.getLong(context.contentResolver,
                        "lock_screen_lock_after_timeout",
                        500)
                } catch (e: Exception) {
                    e.printStackTrace()
                    500
                }

                // If the keyguard is not locked yet, DelayedLockTask is posted after the timeout,
                // for example 5000 ms later for a timeout of 5000; if it is already locked, the
                // overlay is shown now.
                if (!lockScreenActive) {
                    handler.postDelayed(DelayedLockTask(this, 12,context), timeoutMs)
                } else if (screenOnPending) {
                    showOverlay(context)
                }
            } else if (screenOnPending) {
                showOverlay(context)
            }
        }
    }

}
