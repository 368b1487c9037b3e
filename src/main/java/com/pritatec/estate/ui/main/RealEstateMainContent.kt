package com.pritatec.estate.ui.main

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

// Empty screen; the fragment navigates onward in onResume
@Composable
fun RealEstateMainContent() {
    // Draws only an empty frame while the fragment redirects.
    Scaffold { }
}
