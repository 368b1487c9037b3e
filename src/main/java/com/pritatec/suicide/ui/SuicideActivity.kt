package com.pritatec.suicide.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseActivity
import databinding.DropDownCountryFragmentBinding

class SuicideActivity : BaseActivity(null) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate; inflates suicide_activity via data binding and returns the
        // binding whose variables are set next.
        val binding = DataBindingUtil.setContentView<DropDownCountryFragmentBinding>(this, R.layout.suicide_activity)
        // Bind this activity as the layout's variable
        binding.activity = this
    }
}
