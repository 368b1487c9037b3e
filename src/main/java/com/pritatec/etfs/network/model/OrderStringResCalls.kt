package com.pritatec.etfs.network.model

/** The label of an order type or status in the call form the order mappers use; see stringRes. */
fun EtfOrderType.getStringRes(): Int = stringRes

fun EtfOrderStatus.getStringRes(): Int = stringRes
