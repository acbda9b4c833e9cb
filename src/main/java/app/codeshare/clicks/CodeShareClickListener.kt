/*
 * Routes a click to one screen action chosen by the integer code given at construction: 0 copies
 * the shown device code, 1 shares it, 2 continues, 3 opens battery saver settings, 4 goes back, 5
 * shows a connect-now dialog, and any other code opens the paint screen. It reads the host
 * activity's bound views and fields and writes some of them back. The activity's binding must
 * therefore be ready before any click arrives.
 */
package app.codeshare.clicks

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.View
import android.view.Window
import android.widget.Toast
import com.aldenex.photo.editor.star.friends.lockscreendrawing.R
import com.aldenex.photo.editor.star.friends.lockscreendrawing.activities.PaintMainActivity
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.CodeShareActivity
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.ScanQrAddConnectionActivity
import dialogs.DialogActionListener
import ui.listeners.DialogDismissListener
import preferences.AppPreferences

/**
 * One instance serves one button, and its action code stays fixed for that instance's lifetime.
 */
class CodeShareClickListener(
    val activity: CodeShareActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> { // Copy
                // Keeps the copied code on the activity in copyText as well as putting it on the
                // clipboard.
                activity.copyText = activity.binding.deviceIdCodeText.text.toString()
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", activity.copyText)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, "Text copied to clipboard", Toast.LENGTH_SHORT).show()
            }
            1 -> { // Share
                val text = activity.binding.deviceIdCodeText.text.toString()
                val sendIntent = Intent().apply {
                    // Inside apply, action resolves to the Intent's own property rather than this
                    // listener's action code, so this line sets the send action on the intent.
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, text)
                    type = "text/plain"
                }
                activity.startActivity(Intent.createChooser(sendIntent, "Share via"))
            }
            2 -> { // Continue
                // This is saved before the branch, so the device id is persisted whether the user
                // goes on to drawing or to scanning.
                AppPreferences.myDeviceId = activity.myDeviceId
                // Only an exact "Connected" status goes to the paint screen and closes this one.
                // Any other text opens the QR scanner and leaves this screen on the back stack.
                if(activity.binding.drawText.text=="Connected") {
                    activity.startActivity(Intent(activity, PaintMainActivity::class.java))
                    activity.finish()
                }
                else {
                    val scanQrIntent=Intent(activity, ScanQrAddConnectionActivity::class.java)
                    activity.startActivity(scanQrIntent)
                }
            }
            3 -> { // Battery saver settings
                val intent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
                activity.startActivity(intent)
            }
            4 -> { // Back
                activity.onBackPressed()
            }
            5 -> { // Connect-now dialog
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.connect_now_dialog)

                dialog.show()

                // The buttons are looked up after setContentView has installed the layout, so
                // findViewById can find them here.
                val connectNow: View = dialog.findViewById<View>(R.id.connect_now)!!
                connectNow.setOnClickListener(DialogActionListener(dialog, 3, activity))

                val btnCancel: View = dialog.findViewById<View>(R.id.btnCancel)!!
                btnCancel.setOnClickListener(DialogDismissListener(dialog, 1))
            }
            else -> {
                // Default action or handle unexpected action values
                activity.startActivity(Intent(activity,PaintMainActivity::class.java))
                // finish() removes this screen, so pressing Back from the paint screen does not
                // return here.
                activity.finish()
            }
        }
    }
}
