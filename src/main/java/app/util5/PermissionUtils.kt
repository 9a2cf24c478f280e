/*
 * Checks and requests external storage permissions, treating API 33 and later as needing none.
 */
package app.util5

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {

    
    /**
     * Only the read permission is tested, although requestStoragePermission asks for write access
     * too.
     */
    fun hasStoragePermission(context: Context): Boolean {
        // From API 33 on no storage permission is checked
        return (android.os.Build.VERSION.SDK_INT >= 33) ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    
    fun requestStoragePermission(context: Activity) {
        // Only requested below API 33
        if (android.os.Build.VERSION.SDK_INT < 33) {
            // The call returns immediately; the user's answer arrives later in the activity's
            // permission result callback with request code 0.
            ActivityCompat.requestPermissions(
                context, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ,Manifest.permission.READ_EXTERNAL_STORAGE
                ), 0
            )
        }
    }
}
