/*
 * Tracks the text of an EditText as a list of segments so that @-mentions can be picked from a
 * suggestion list and sent with user ids. A TextWatch appends or removes segments on each edit.
 * Typing "@" switches on a request mode: later characters are held in saveDonRequestData as a
 * search keyword, and users are fetched through AtUserInterface or page by page over HTTP into the
 * recycler. Picking a user turns the "@" segment into a mention and rewrites the field from the
 * segments; an empty or failed search merges the held characters back as plain text. After every
 * edit onresult gets the send text and the raw text.
 */
package com.midebex.cjdg.lecturercenter.douyin

import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.midebex.cjdg.CommonAdapter
import com.midebex.cjdg.R
import com.midebex.cjdg.callback.OnFootViewRefresh
import com.midebex.cjdg.databinding.AdapterAtUserBinding
import com.midebex.cjdg.lecturercenter.HttpDouYinRetrofitOperation
import com.midebex.cjdg.msg.huanxin.TextWatcherExteral
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * When atUserInterface is non-null it takes over showing the list and fetching users, and the
 * built-in HTTP request is skipped; onresult is told about every edit.
 */
open class AtCommonOperation(var editext: EditText, var atUserInterface: AtUserInterface?, var onresult: AtUserInterfaceResult, var recycler_at_list: WrapRecyclerView<DouYinAtUserList>) {


    /**
     * True from the moment the text ends with "@" until a user is picked or the search is
     * cancelled; while true, new characters go to saveDonRequestData instead of atStringTest.
     */
    var atRequest = false

    /**
     * Cursor end captured in beforeTextChanged, so seleIndex sees the position before the edit.
     */
    private var currentLightPosition = 0
    private var isAtRequest = false
    /**
     * Set when a segment containing "@" is removed, so a response still in flight is dropped;
     * cleared when a new "@" is typed.
     */
    private var isBreakRequest = false
    /**
     * Index of the segment a picked user overwrites; after each edit it is the last index of
     * atStringTest, which is the "@" segment in request mode.
     */
    var lastatOperationIndex = 0

    private var parentView: View? = null

    //输入框@监听！
    var textWatcherExteral: TextWatcherExteral? = null

    /**
     * Segments whose strings, concatenated by deleteAtText, give the tracked text; characters of a
     * pending keyword are not included.
     */
    var atStringTest: MutableList<DouyinAtTextInfo> = ArrayList()
    /**
     * The keyword typed after "@", rebuilt from scratch on each edit: "a" gives [a], then "ab"
     * gives [a, b].
     */
    var saveDonRequestData: MutableList<DouyinAtTextInfo> = ArrayList()
    private var lastRecordString: String = ""
    /**
     * Same list instance the adapter displays, so it is mutated in place and followed by
     * notifyDataSetChanged.
     */
    var atUserLists: MutableList<DouYinAtUserList> = ArrayList()
    var atPage = 1

    /**
     * Optional container that is shown and hidden together with the recycler; returns this for
     * chaining.
     */
    fun setParentView(parentView: View?): AtCommonOperation {
        this.parentView = parentView
        return this
    }


    /**
     * Must be called before the user types: the adapter is set first because the watcher and
     * response handlers dereference recycler_at_list.adapter with !!.
     */
    fun addListern(): AtCommonOperation {
        addUserOperion()
        addTextWatchListern()
        return this
    }

    private fun addTextWatchListern() {
        textWatcherExteral = TextWatch()
        editext.addTextChangedListener(textWatcherExteral)
    }

    /**
     * Closes the gap left by the removed segment: each following segment keeps its end-minus-start
     * span and starts one past the previous end. Example: spans [0,1], [2,3], [4,9], removing
     * index 1 moves the last one to [2,7].
     */
    open fun removeCurrent(choseSize: Int) {
        if (choseSize < atStringTest.size - 1) {

            var secondstart = atStringTest[choseSize + 1].endIndex - atStringTest[choseSize + 1].starIndex
            if (choseSize - 1 >= 0) {
                atStringTest[choseSize + 1].starIndex = atStringTest[choseSize - 1].endIndex + 1
                atStringTest[choseSize + 1].endIndex = secondstart + atStringTest[choseSize + 1].starIndex
            } else {
                atStringTest[choseSize + 1].starIndex = 0
                atStringTest[choseSize + 1].endIndex = secondstart + atStringTest[choseSize + 1].starIndex
            }
            for (i in choseSize + 1 until atStringTest.size - 1) {
                val s = atStringTest[i + 1].endIndex - atStringTest[i + 1].starIndex
                atStringTest[i + 1].starIndex = atStringTest[i].endIndex + 1
                atStringTest[i + 1].endIndex = s + atStringTest[i + 1].starIndex
            }
        }
        // Removing the "@" segment cancels the search and marks any pending response to be
        // ignored.
        if (atStringTest[choseSize].string!!.contains("@")) {
            atUserLists.clear()
            isBreakRequest = true
            atRequest = false
            recycler_at_list.adapter!!.notifyDataSetChanged()
            recycler_at_list.visibility = View.GONE

        }
        atStringTest.removeAt(choseSize)
    }

    /**
     * Appending at the end needs no shifting; otherwise the segment at choseSize moves to one past
     * s.endIndex and every later one is repacked before s is inserted.
     */
    open fun addurrent(choseSize: Int, s: DouyinAtTextInfo) {
        Log.i("AtLog", "addurrent: " + s.string)
        if (choseSize == atStringTest.size || atStringTest.size == 0) {
            atStringTest.add(s)
        } else {
            var startString = atStringTest[choseSize].endIndex - atStringTest[choseSize].starIndex
            atStringTest[choseSize].starIndex = s.endIndex + 1
            atStringTest[choseSize].endIndex = startString + atStringTest[choseSize].starIndex
            for (i in choseSize + 1 until atStringTest.size) {
                var start = atStringTest[i].endIndex - atStringTest[i].starIndex
                atStringTest[i].starIndex = atStringTest[i - 1].endIndex + 1
                atStringTest[i].endIndex = start + atStringTest[i].starIndex
            }
            atStringTest.add(choseSize, s)
        }
    }


    /**
     * Picks the segment whose end equals the pre-edit cursor or whose range strictly contains it;
     * returns 0 when none matches.
     */
    open fun seleIndex(): Int {
        for (i in atStringTest.indices) {

            if (atStringTest[i].endIndex == currentLightPosition || currentLightPosition < atStringTest[i].endIndex && currentLightPosition > atStringTest[i].starIndex) {
                return i
            }
        }
        return 0
    }


    /**
     * Rebuilds the tracked text; callers take text.substring(this.length), bounded by minOf, as
     * the keyword typed after "@".
     */
    fun deleteAtText(): String {
        val stringBuilder = StringBuilder()
        for (i in 0 until atStringTest.size) {
            stringBuilder.append(atStringTest[i].string)
        }
        return stringBuilder.toString()
    }

    private fun addUserOperion() {
        recycler_at_list.layoutManager = LinearLayoutManager(recycler_at_list.context)
        val commonAdapter = CommonAdapter(atUserLists, R.layout.adapter_at_user, object : CommonAdapter.DataInit {

            override fun dataInit(viewDataBinding: ViewDataBinding, postion: Int) {
                (viewDataBinding as AdapterAtUserBinding).setData(atUserLists[postion])
                viewDataBinding.getRoot().setOnClickListener {
                    // Overwrites the pending "@" segment with the chosen user. For name "Ann" the
                    // string is "@Ann " (length 5), so a segment starting at 3 ends at 8.
                    atStringTest[lastatOperationIndex].userId = atUserLists[postion].userId
                    atStringTest[lastatOperationIndex].userName = atUserLists[postion].userName + INTERVAL
                    atStringTest[lastatOperationIndex].isAdd = false
                    atStringTest[lastatOperationIndex].string = "@" + atUserLists[postion].userName + INTERVAL
                    atStringTest[lastatOperationIndex].starIndex=atStringTest[lastatOperationIndex].starIndex
                    atStringTest[lastatOperationIndex].endIndex=atStringTest[lastatOperationIndex].starIndex + ("@" + atUserLists[postion].userName + INTERVAL).length
                    // The watcher is detached while the text is replaced, so setText does not
                    // re-enter onTextChanged and re-segment the whole field.
                    editext.removeTextChangedListener(textWatcherExteral)
                    editext.setText(deleteAtText())
                    editext.addTextChangedListener(textWatcherExteral)
                    // The held keyword characters are dropped, since the mention replaces them.
                    saveDonRequestData.clear()
                    atRequest = false
                    recycler_at_list.adapter!!.notifyDataSetChanged()
                    recycler_at_list.visibility = View.GONE
                    editext.setSelection(editext.text.toString().length)

                }

            }
        })
        recycler_at_list!!.setLoadMoreListener(recycler_at_list!!.getFootView(recycler_at_list!!.context), object : OnFootViewRefresh {
            override fun onFootViewRefresh() {
                // Load-more keeps the current keyword and appends, because isRefresh is false.
                atPage += 1
                httpAtRequest(editext.text.toString().substring(minOf(deleteAtText().length, editext.text.length)), atPage, false)
            }

        })
        recycler_at_list!!.setAdapter(commonAdapter)
    }


    /**
     * Resets search state and segments; runs from init. saveDonRequestData is not touched here.
     */
    fun atInit() {
        atRequest = false
        atUserLists.clear()
        if (recycler_at_list.visibility == View.VISIBLE) {
            recycler_at_list.visibility = View.GONE
            parentView?.visibility = View.GONE
        }
        atStringTest.clear()

    }


    /**
     * Fetches 10 users per page. A bare "@" keyword becomes empty. A refresh clears the list and
     * disables load-more before the call.
     */
    private fun httpAtRequest(keyWord: String, page: Int, isRefresh: Boolean) {
        var keyWord = keyWord
        keyWord = if ("@".equals(keyWord, ignoreCase = true)) "" else keyWord
        if (isRefresh) {
            atUserLists.clear()
            recycler_at_list.adapter!!.notifyDataSetChanged()
            recycler_at_list.canShowLoadMore = false
        }

        val retrofitOperation = HttpDouYinRetrofitOperation()
        retrofitOperation.getAtList(10, page, keyWord, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (isRefresh) {
                    atUserLists.clear()
                }
                try {
                    if (response.body() == null || isBreakRequest) {
                        atRequest = false
                        isAtRequest = false
                        recycler_at_list.visibility = View.GONE
                        return
                    }

                    val jSonDecode = JSonDecode(response.body()!!.string())
                    if (jSonDecode.isSuccess) {
                        val atUserList: List<DouYinAtUserList>? = HttpUtilsRetrofit.jsonFormatToList(object : TypeToken<MutableList<DouYinAtUserList>>() {}, jSonDecode.data)
                        // Every parsed response goes to initRecyclerView, empty or not.
                        recycler_at_list.initRecyclerView(isRefresh, atUserList, page)
                        if (atUserList == null || atUserList.size <= 0) {
                            // Falls back only when no earlier page has results, so a later empty
                            // page keeps the list shown.
                            if (atUserLists.size <= 0) {
                                atRequest = false
                                recycler_at_list.visibility = View.GONE
                                parentView?.visibility = View.GONE
                                AtNoResultAndAddData()
                            }
                        } else {
                            atUserLists.addAll(atUserList)
                            recycler_at_list.adapter!!.notifyDataSetChanged()
                        }
                    }
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                    // Parse and read errors take the same path as a network failure.
                    onFailure(call, exception)
                } catch (exception: IOException) {
                    exception.printStackTrace()
                    onFailure(call, exception)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A failure clears nothing when results already exist, e.g. a failed page 2 keeps
                // page 1 visible.
                if (atUserLists.size <= 0) {
                    atRequest = false
                    recycler_at_list.visibility = View.GONE
                    parentView?.visibility = View.GONE
                    AtNoResultAndAddData()
                }
            }
        })
    }

    /**
     * Gives up on the mention: the "@" segment becomes plain text and the held keyword characters
     * are appended as ordinary segments.
     */
    private fun AtNoResultAndAddData() {

        if (atStringTest.size > lastatOperationIndex && lastatOperationIndex != -1) {
            atStringTest[lastatOperationIndex].isAdd = true
        }
        atStringTest.addAll(saveDonRequestData)
        saveDonRequestData.clear()
    }

    // Selected users are wrapped as <m userId='...'>...</m>, plain text is appended as is
    private fun deleteAtSendText(): String {
        val builder = StringBuilder()
        for (i in atStringTest.indices) {
            val item = atStringTest[i]
            // Segments marked isAdd, or with userId 0, count as plain text.
            if (item.isAdd || item.userId != null && item.userId == 0L) {
                builder.append(item.string)
                continue
            } else {
                builder.append("<m userId='" + item.userId + "'>" + item.string + "</m>")
            }
        }
        return builder.toString()
    }


    /**
     * Comma-joined userIds of every segment not marked isAdd, e.g. "12,34".
     */
    fun getAtUserIds(): String {
        val builder = StringBuilder()
        for (i in atStringTest.indices) {
            val item = atStringTest[i]
            if (item.isAdd) {

            } else {
                if (builder.isEmpty()) {
                    builder.append(item.userId)
                } else {
                    builder.append("," + item.userId.toString())
                }
            }
        }
        return builder.toString()
    }

    inner class TextWatch : TextWatcherExteral() {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
            currentLightPosition = editext.selectionEnd

        }

        /**
         * atdele is the tracked text before this edit, so the part of s beyond its length is the
         * newly typed tail.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val atdele = deleteAtText()

            // Already in request mode: re-query with the keyword typed after "@", starting again
            // from page 1.
            if (atRequest) {
                if (atUserInterface != null) {
                    atUserInterface!!.getAtUser(s.toString().substring(minOf(atdele.length, s.length)))
                } else {
                    atPage = 1
                    httpAtRequest(s.toString().substring(minOf(atdele.length, s.length)), 1, true)
                }
            }

            val douyinAtTextInfo = DouyinAtTextInfo()
            if (!atRequest) {
                if (atdele.length < s.toString().length) {
                    val substring = s.toString().substring(minOf(atdele.length, s.length))
                    // Multi-character input such as a paste: a chunk with an emoji stays one
                    // segment, otherwise each character becomes its own segment.
                    if (substring.length > 1) {
                        if (EmojiUtils.isContainEmoji(substring)) {
                            val douyinAtTextInfo1 = DouyinAtTextInfo()
                            douyinAtTextInfo1.isAdd = true!!
                            douyinAtTextInfo1.string = "" + substring
                            atStringTest.add(douyinAtTextInfo1)
                        } else {
                            val char = substring.toCharArray()
                            for (i in char.indices) {
                                val douyinAtTextInfo1 = DouyinAtTextInfo()
                                douyinAtTextInfo1.isAdd = true!!
                                douyinAtTextInfo1.string = "" + char[i].toString()
                                atStringTest.add(douyinAtTextInfo1)
                            }
                        }

                    } else {
                        // A single character reuses douyinAtTextInfo; its isAdd is decided further
                        // down by whether the text ends with "@".
                        douyinAtTextInfo.string = substring
                        atStringTest.add(douyinAtTextInfo)
                    }
                } else if (atdele.length > 0 && atdele.length >= s.toString().length) {
                    if ("@".equals(atStringTest[atStringTest.size - 1].string)) {
                        atRequest = false
                        atUserLists.clear()
                        recycler_at_list.adapter!!.notifyDataSetChanged()
                        recycler_at_list.visibility = View.GONE
                        atRequest = false
                    }
                    atStringTest.removeAt(atStringTest.size - 1)
                }
            } else {
                // The keyword lives in saveDonRequestData, so shrinking past atdele means the "@"
                // itself was deleted: "hi@" becomes "hi", and lastRecordString ends with "@".
                if (atdele.length > s.toString().length) {
                    if ("@".equals(lastRecordString[lastRecordString.length - 1].toString())) {
                        atRequest = false
                        atUserLists.clear()
                        recycler_at_list.adapter!!.notifyDataSetChanged()
                        recycler_at_list.visibility = View.GONE
                    }
                    atStringTest.removeAt(atStringTest.size - 1)
                } else {
                    val substring = s.toString().substring(minOf(atdele.length, s.length))
                    saveDonRequestData.clear()
                    if (substring.length > 1) {
                        if (EmojiUtils.isContainEmoji(substring)) {
                            val douyinAtTextInfo1 = DouyinAtTextInfo()
                            douyinAtTextInfo1.isAdd = true!!
                            douyinAtTextInfo1.string = "" + substring
                            saveDonRequestData.add(douyinAtTextInfo1)
                        } else {
                            val char = substring.toCharArray()
                            for (i in char.indices) {
                                val douyinAtTextInfo1 = DouyinAtTextInfo()
                                douyinAtTextInfo1.isAdd = true!!
                                douyinAtTextInfo1.string = "" + char[i].toString()
                                saveDonRequestData.add(douyinAtTextInfo1)
                                Log.i("AtLog", "afterTextChanged: 保存字符       " + char[i].toString())
                            }
                        }
                    } else {
                        douyinAtTextInfo.string = substring
                        saveDonRequestData.add(douyinAtTextInfo)
                    }
                }
            }
            // The new "@" segment keeps its default isAdd; every other single-character segment is
            // marked plain below.
            if (s.toString().endsWith("@")) {
                if (atUserInterface != null) {
                    atUserInterface!!.atshowInit()
                } else {
                    recycler_at_list.visibility = View.VISIBLE
                    parentView?.visibility = View.VISIBLE
                }
                atRequest = true
                isBreakRequest = false
                if (atUserInterface != null) {
                    // Receives the index stored by the previous edit, since lastatOperationIndex
                    // is updated only after this block.
                    atUserInterface!!.lastAtOIndex(lastatOperationIndex)
                }
                if (atdele.length < s.toString().length) {
                    douyinAtTextInfo.string = "@"
                }

                if (atUserInterface != null) {
                    atUserInterface!!.getAtUser("@")
                } else {
                    atPage = 1
                    Log.i("AtLog", "afterTextChanged: " + s.toString() + "               " + deleteAtText())
                    httpAtRequest(s.toString().substring(minOf(deleteAtText().length, s.length)), 1, true)
                }
            } else {
                douyinAtTextInfo.isAdd = true!!
            }
            // Also stores lastRecordString for the "@" deletion check on the next edit.
            lastatOperationIndex = atStringTest.size - 1
            lastRecordString = s.toString()
            onresult.onresult(deleteAtSendText(), s.toString())
        }
    }

    init {

        atInit()
    }

    companion object {

        /**
         * Appended after a chosen name so the mention is set apart from the text that follows.
         */
        const val INTERVAL = " "
    }
}
