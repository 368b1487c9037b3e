package com.garsavex.sdk.camera.core

/**
 * Stand-in for the ID-verification SDK's camera frame (its copy of CameraX's ImageProxy), which no
 * registry serves. The stand-in's verification screen runs no camera, so no frame is ever made; closing
 * one releases it.
 */
interface ImageProxy : AutoCloseable
