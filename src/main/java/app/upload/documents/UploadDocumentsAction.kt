package app.upload.documents

import com.pritatec.verification.flow.ui.web.UploadDocumentsWebFragment

/**
 * The upload page's callbacks: mode 1 reloads the web session after the token expired, any other
 * mode closes the screen.
 */
class UploadDocumentsAction(val fragment: UploadDocumentsWebFragment, val mode: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (mode) {
            1 -> {
                val viewModel = fragment.viewModel
                // The load's own error step puts a failure into the screen's error state.
                viewModel.addDisposable(viewModel.loadWebSession().subscribe({}, {}))
            }
            else -> fragment.navigateBack()
        }
        return Unit
    }
}
