package com.pritatec.countries.ui.phone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.databinding3.PhoneCountryItemBinding
import com.pritatec.countries.R

/** The generated static inflate of phone_country_item's binding, which CountryAdapter calls. */
fun PhoneCountryItemBinding.Companion.inflate(
    inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean,
): PhoneCountryItemBinding = DataBindingUtil.inflate(inflater, R.layout.phone_country_item, parent, attachToParent)
