/*
 * Enumerates the two media operations, ADD and DELETE.
 */
package com.briririo.smarthome.compgallery.enums

enum class MediaOptAction{
    ADD,
    DELETE
}
