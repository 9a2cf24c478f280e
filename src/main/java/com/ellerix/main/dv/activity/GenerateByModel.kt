/*
 * Sends prompt-based generation to a per-model routine chosen from the selected model's name; a
 * null model or a name that matches no branch starts nothing.
 */
package com.ellerix.main.dv.activity

fun CreateActivity.generateByModel() {
    if (vm.selectedModel.get()?.name == "DV") {
        genereatePixverseByPrompt()
    } else if (vm.selectedModel.get()?.name == "Kling 3.0") {
        generateByKling30ByPrompt()
    } else if (vm.selectedModel.get()?.name?.contains("Kling") == true) {
        generateByKelingByPrompt()
    } else if (vm.selectedModel.get()?.name?.contains("Veo3 Fast") == true) {
        generateByVeo3ByPrompt()
    } else if (vm.selectedModel.get()?.name == "Sora2") {
        generateBySora2()
    } else if (vm.selectedModel.get()?.name == "Sora2 Pro") {
        generateBySora2Pro()
    } else if (vm.selectedModel.get()?.name == "Seedance 2.0") {
        generateBySeedance2ByPrompt()
    } else if (vm.selectedModel.get()?.name == "Seedance 2.0 Fast") {
        generateBySeedance2FastByPrompt()
    }
}
