package com.ellerix.main.dv.activity

import app.util3.CodeTable

internal suspend fun CreateCustomOotdVideoActivity.generateCustomByLevel() {
    showLoading()
    val currentLevel = vm.type
    when (currentLevel) { // the range the current level falls in picks the generator
        in CodeTable.range8xx -> {
            generateCustomOOTD()
        }

        in CodeTable.rangeX -> {
            generateCustomInteractive()
        }

        else -> {
            // Any level in neither CodeTable range, including unexpected values, falls through to
            // the dance generator.
            generateCustomDance()
        }
    }
}
