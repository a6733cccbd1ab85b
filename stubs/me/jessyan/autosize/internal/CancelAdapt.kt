// Stand-in for AndroidAutoSize's CancelAdapt marker: activities that keep the system density.
package me.jessyan.autosize.internal

interface CancelAdapt
