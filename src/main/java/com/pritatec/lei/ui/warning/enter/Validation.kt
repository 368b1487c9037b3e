/*
 * Pattern that the whole entered code must match in EnterLeiCodeViewModel.validate.
 */
package com.pritatec.lei.ui.warning.enter

data class Validation(val regex: String)
