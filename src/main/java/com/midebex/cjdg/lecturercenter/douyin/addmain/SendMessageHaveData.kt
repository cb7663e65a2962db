/*
 * Holds a class-name string and a nullable payload of any type, both set in init and mutable.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

class SendMessageHaveData(classname: String, data : Any?){
    var classname: String = ""
    var data : Any? = null

    init {
        this.classname = classname
        this.data = data
    }

    fun getClassName( ): String{
        return classname
    }

}
