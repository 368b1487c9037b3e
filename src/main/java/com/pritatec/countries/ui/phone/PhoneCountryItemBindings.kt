package com.pritatec.countries.ui.phone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.databinding3.PhoneCountryItemBinding
import com.pritatec.countries.R

/**
 * The generated static inflate of the row binding, which CountryAdapter calls: the countries module's mapper binds the
 * row as select_country_with_phone_item (phone_country_item, the adapter's view type, maps to no binding).
 */
fun PhoneCountryItemBinding.Companion.inflate(
    inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean,
): PhoneCountryItemBinding = DataBindingUtil.inflate(inflater, R.layout.select_country_with_phone_item, parent, attachToParent)
