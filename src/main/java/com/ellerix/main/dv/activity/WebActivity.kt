package com.ellerix.main.dv.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ellerix.main.databinding.ActivityWebBinding
import app.bean.AppLogger

@SuppressLint("SetJavaScriptEnabled")
class WebActivity : BasicActivity<ActivityWebBinding>() {

    var url: String? = null

    override fun getViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    private fun initWebView() {
        val webSettings: WebSettings = mBinding.webView.settings
        webSettings.javaScriptEnabled = true
        //可以通过JavaScript打开新窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        // LOAD_NO_CACHE together with clearCache(true), which also removes disk cache files, means
        // pages are fetched from the network each time.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        mBinding.webView.clearCache(true)

        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(
                view: WebView?, url: String?, favicon: Bitmap?
            ) {
                Log.e("onPageStarted ", url.toString())
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedSslError(
                view: WebView?, handler: SslErrorHandler?, error: SslError?
            ) {
                // cancel() stops the load on any certificate error instead of proceeding.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                // Intent.parseUri throws on a malformed intent URI, and startActivity throws when
                // no activity handles the intent. Both are caught below.
                try {
                    val url = request?.url.toString()
                    if (url.startsWith("intent://")) {
                        val intent =
                            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // With component and selector cleared, the intent resolves only through
                        // its action, data and categories. The BROWSABLE category limits it to
                        // activities that accept links from a browser.
                        intent.component = null
                        intent.selector = null
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        this@WebActivity.startActivity(intent)
                    } else if (request?.url.toString().startsWith("http")) {
                        // The link is loaded in this same view, and then the method falls through
                        // to the default result.
                        view?.loadUrl(request?.url.toString())
                    } else {
                        startActivity(Intent().apply {
                            this.action = Intent.ACTION_VIEW
                            this.data = request?.url
                        })
                        // Returning true tells the WebView the link was handled, so it does not
                        // try to load the scheme itself.
                        return true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (!request?.url.toString().startsWith("http")) return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }


            // This String overload only logs and returns the default result.
            override fun shouldOverrideUrlLoading(
                view: WebView?, url: String?
            ): Boolean {
                Log.e("shouldOverrideUrlLoading111", url.toString())
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        //设置加载进度条
        mBinding.webView.webChromeClient = WebChromeClient()
        //允许所有内容
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(
                view: WebView?, newProgress: Int
            ) {
                // Progress runs from 0 to 100. The bar is hidden at 100 and nothing here shows it
                // again.
                mBinding.progressBar.progress = newProgress
                if (newProgress == 100) {
                    mBinding.progressBar.visibility = View.GONE
                }
                super.onProgressChanged(view, newProgress)
            }
        }
    }

    override fun initView() {
        initWebView()


        url = intent.getStringExtra("url")
        AppLogger.d(TAG, "url = $url")
        // orEmpty passes an empty string instead of null when the extra is absent.
        mBinding.webView.loadUrl(url.orEmpty())

        mBinding.ivBack.setOnClickListener {
            finish()
        }

    }

    override fun onDestroy() {
        // The WebView is paused, then destroyed, both before super.onDestroy.
        mBinding.webView.onPause()
        mBinding.webView.destroy()
        super.onDestroy()
    }


    companion object {
        private const val TAG = "WebActivity"
        /**
         * Sets the "url" extra that initView reads back.
         */
        fun openUrl(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

}
