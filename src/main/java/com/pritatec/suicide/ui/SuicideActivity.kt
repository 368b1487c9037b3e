package com.pritatec.suicide.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseActivity
import databinding.DropDownCountryFragmentBinding

class SuicideActivity : BaseActivity(null) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate; inflates layout_suicide via data binding and returns the
        // binding whose variables are set next.
        val binding = DataBindingUtil.setContentView<DropDownCountryFragmentBinding>(this, R.layout.layout_suicide)
        // Bind this activity as the layout's variable
        binding.activity = this
    }
}
