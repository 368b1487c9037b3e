package brazepush

import android.content.Context

/** [BrazePushes] over the application [context], which Braze's message handling needs. */
class BrazePushesImpl(val context: Context) : BrazePushes
