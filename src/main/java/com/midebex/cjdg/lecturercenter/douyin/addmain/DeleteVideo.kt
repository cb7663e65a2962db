/*
 * Holds a single integer result, returnNum, which defaults to 0.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

class DeleteVideo {

    var returnNum = 0

    constructor(returnNum: Int) {
        this.returnNum = returnNum
    }

    constructor()
}
