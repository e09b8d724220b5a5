// The page side of the JS bridge stand-in (stubs/.../com/thirdparty/jsbridge/BridgeWebView.java describes the
// protocol). The app loads it when a page has finished loading; the page waits for the
// "WebViewJavascriptBridgeReady" event, then uses
//   WebViewJavascriptBridge.callHandler(name, data, function (answer) {...})  to call an app handler,
//   WebViewJavascriptBridge.send(data, callback)                              to reach the app's default handler,
//   WebViewJavascriptBridge.registerHandler(name, function (data, answer) {...}) to serve the app's calls.
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var queue = [];
    var handlers = {};
    var callbacks = {};
    var nextId = 1;
    var frame = document.createElement('iframe');
    frame.style.display = 'none';
    document.documentElement.appendChild(frame);

    function queueMessage(message, callback) {
        if (callback) {
            message.callbackId = 'js_cb_' + (nextId++);
            callbacks[message.callbackId] = callback;
        }
        queue.push(message);
        frame.src = 'yy://__QUEUE_MESSAGE__/';
    }

    var bridge = window.WebViewJavascriptBridge = {
        registerHandler: function (name, handler) {
            handlers[name] = handler;
        },
        callHandler: function (name, data, callback) {
            queueMessage({handlerName: name, data: data}, callback);
        },
        send: function (data, callback) {
            queueMessage({data: data}, callback);
        },
        _fetchQueue: function () {
            var json = JSON.stringify(queue);
            queue = [];
            frame.src = 'yy://return/_fetchQueue/' + encodeURIComponent(json);
        },
        _handleMessageFromNative: function (message) {
            if (message.responseId) {
                var callback = callbacks[message.responseId];
                delete callbacks[message.responseId];
                if (callback) {
                    callback(message.responseData);
                }
                return;
            }
            var handler = handlers[message.handlerName];
            if (handler) {
                handler(message.data, function (answer) {
                    queueMessage({responseId: message.callbackId, responseData: answer});
                });
            }
        }
    };

    var ready = document.createEvent('Events');
    ready.initEvent('WebViewJavascriptBridgeReady', false, false);
    ready.bridge = bridge;
    document.dispatchEvent(ready);
})();
