package com.pritatec.residence.ui.tax

// Content comparison for the adapter's item diffing.
val CONTENTS_THE_SAME = { oldItem: ResidenceTaxItem, newItem: ResidenceTaxItem -> oldItem == newItem }
