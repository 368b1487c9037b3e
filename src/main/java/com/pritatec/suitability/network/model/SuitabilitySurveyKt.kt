package com.pritatec.suitability.network.model
